package com.zennedor.library.http;

/** The server's answer envelope: code 200 means success, data is the payload. */
public class HttpResult<T> {
    public int code;
    public String msg;
    public T data;
}
