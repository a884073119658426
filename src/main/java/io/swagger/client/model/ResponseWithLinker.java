/*
 * Pairs a response body of any type with a ResponseNext value passed to the constructor, so both
 * travel together from one call. Both fields stay replaceable through their setters.
 */
package io.swagger.client.model;

public class ResponseWithLinker<T> {

    // 数据主体
    private T response;

    private ResponseNext linker;

    public ResponseWithLinker(T response, ResponseNext linker) {
        this.response = response;
        this.linker = linker;
    }

    public ResponseNext getLinker() {
        return linker;
    }

    public void setLinker(ResponseNext linker) {
        this.linker = linker;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }
}
