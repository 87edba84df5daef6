package com.calmeto.subscriber;

import com.calmeto.api.ResponseHandler;

/**
 * A ResponseSubscriber without a view: failures are only shown as a toast.
 */
public abstract class PlainResponseSubscriber<T extends ResponseHandler.IBaseData> extends ResponseSubscriber<T> {
}
