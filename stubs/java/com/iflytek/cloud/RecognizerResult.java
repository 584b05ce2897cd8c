package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK's RecognizerResult (not served): the result JSON as a string.
 */
public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
