/*
 * Backs a spinner of strings whose open drop-down list shows the selected row in bright blue and
 * every other row in white, using one layout for the closed spinner and another for the list rows.
 */
package com.velnonex.ijkplayer.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.com.oblenex.venvy.R;

import java.util.List;

public class ColorSpinnerAdapter extends ArrayAdapter<String> {

	private int selectedPosition = 0;
	private int dropDownTextViewId = 0;
	
	private ColorSpinnerAdapter(Context context, int resource, List<String> objects, int textViewResourceId) {
		super(context, resource, textViewResourceId, objects);
	}
	
	/**
	 * The text view id is kept so the label can be found inside drop-down rows that are not
	 * themselves TextViews.
	 */
	public ColorSpinnerAdapter(Context context, List<String> objects, int textViewResourceId) {
		this(context, R.layout.item_videoplayer_spinner, objects, textViewResourceId);
		setDropDownViewResource(R.layout.item_videoplayer_spinner_down);
		this.dropDownTextViewId = textViewResourceId;
	}
	
	public void setItems(List<String> objects){
		clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            addAll(objects);
            notifyDataSetChanged();
        } else {
            for (String obj : objects) {
                add(obj);
            }
            notifyDataSetChanged();
        }
	}
	
	public void setSelectedPosition(int position){
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View view = super.getDropDownView(position, convertView, parent);
		TextView textView = null;
		if(view instanceof TextView){
			textView = (TextView) view;
		}else{
			textView = (TextView) view.findViewById(dropDownTextViewId);
		}
		
		// Both branches set a color because row views are recycled, and a reused row would
		// otherwise keep the blue from an earlier selection.
		if(position == selectedPosition){
			textView.setTextColor(getContext().getResources().getColor(android.R.color.holo_blue_bright));
		}else{
			textView.setTextColor(getContext().getResources().getColor(android.R.color.white));
		}
		
		return view;
	}
	
	/**
	 * Unlike setSelectedPosition this does not call notifyDataSetChanged, so rows already shown
	 * keep their colors until they are redrawn; index must be in range for getItem.
	 */
	public String selectItem(int index){
		selectedPosition = index;
		return getItem(index);
	}
}
