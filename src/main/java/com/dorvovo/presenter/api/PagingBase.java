/*
 * Holds the paging state shared by the message repos: cursor, limit, skip and total. Tasks read
 * cursor and limit to build a request, then write the reply's values back through applyNext or
 * applyLinker. A cursor of -1 then tells the repos that the last page was reached.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.PagingContract;
import io.swagger.client.model.ResponseNext;
import io.swagger.client.model.ResponseWithLinker;

public abstract class PagingBase implements PagingContract{
    protected long cursor = 0;
    protected int limit = 20;
    protected int skip = 0;
    protected int total = 0;
    @Override
    public void setTimestamp(long cursor){
       this.cursor = cursor;
       // Setting the cursor to 0 rewinds to the first page: skip returns to 0 and limit to 20.
       if(cursor == 0){
          skip = 0;
          limit = 20;
       }
    }

    @Override
    public void setPages(int pages){
        skip = pages;
        if(pages == 0){
            cursor = 0;
            limit = 20;
        }
    }
    @Override
    public void setCount(int count){
       limit = count;
    }

    protected void applyLinker(ResponseWithLinker response){
        // A null response matches neither branch, so all values stay as they were.
        if(response != null && response.getLinker() != null) {
            limit = response.getLinker().getLimit();
            cursor = response.getLinker().getFlag();
            skip = response.getLinker().getSkip();
        }
        // -1 marks that there is nothing more to load
        if(response != null && response.getLinker() == null) {
            limit = -1;
            cursor = -1;
            skip = -1;
        }
    }
    @Override
    public int getPages(){
        return total;
    }
    protected void applyNext(ResponseNext response){
        // Example: a reply with flag 1500, limit 20, skip 40 and total 95 sets the cursor to 1500,
        // so the next request sends 1500. A null reply sets cursor, limit and skip to -1 and
        // leaves total unchanged.
        if(response != null) {
            limit = response.getLimit();
            cursor = response.getFlag();
            skip = response.getSkip();
            total = response.getTotal();
        }else{
            limit = -1;
            cursor = -1;
            skip = -1;
        }
    }

    @Override
    public long getTimestamp(){
        return cursor;
    }
    @Override
    public int getCount(){
        return limit;
    }
    /**
     * Returns skip, the offset; the total count is returned by getPages.
     */
    @Override
    public int getTotal(){
        return skip;
    }
}
