/*
 * Generic response wrapper that exposes code, msg and data through ResponseHandler.IBaseData and
 * keeps a typed data field for callers.
 */
package com.zensatro.capdplus.model.entity;

import com.calmeto.api.ResponseHandler;

import java.io.Serializable;

public class BaseData<T> implements Serializable,ResponseHandler.IBaseData {

    private int status;

    @Override
    public boolean isSuccess() {

        // Counts as success when either code or status equals 1, so a response that fills only one
        // of them still passes.
        return (1==this.code || 1 == this.status);
    }

    @Override
    public int status() {

        return  this.code;
    }

    @Override
    public String msg() {
        return this.msg;
    }

    @Override
    public Object data() {
        return this.data;
    }

    public int code;
    public String msg;
    public boolean ok;
    public T data;

    @Override
    public String toString() {
        return "BaseData{" +
                "status=" + status +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", ok=" + ok +
                ", data=" + data +
                '}';
    }
}
