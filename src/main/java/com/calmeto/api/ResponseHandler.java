package com.calmeto.api;

/**
 * The backend envelope as the subscribers read it.
 */
public class ResponseHandler {

    public interface IBaseData {
        boolean isSuccess();

        int status();

        String msg();

        Object data();
    }
}
