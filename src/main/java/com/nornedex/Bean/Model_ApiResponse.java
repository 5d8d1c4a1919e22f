package com.nornedex.Bean;

/**
 * The feedback service's answer; Gson fills the fields by their JSON names. Result is 1 when the
 * service took the feedback.
 */
public class Model_ApiResponse {
    private int Result;
    private String Message;

    public int getResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }
}
