package com.lanvilio.lbanknew.Modules.Common.Data;

/**
 * Generic envelope that adds one payload of type T to the inherited error code and error data.
 */
public class HttpResult<T> extends BaseBean {

    private T data;

    public T getData() {
        return data;
    }
}
