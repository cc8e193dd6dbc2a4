/*
 * Maps the JSON answer of a recognition task-status query onto nested objects for Gson: a
 * top-level Response that holds an Error part and a Data part, with each field bound to its
 * capitalised JSON key by @SerializedName.
 */
package com.cybelio.iodomn.translate.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the recognition task-status query, with the service's capitalised JSON names.
 */
public class ToTextQueryBackModel {
    @SerializedName("Response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @SerializedName("Error")
        private Error error;
        @SerializedName("Data")
        private Data data;

        public Error getError() {
            return error;
        }

        public Data getData() {
            return data;
        }
    }

    /**
     * Read through Response.getError(). Gson leaves it null when the answer has no Error key, so
     * callers must check for null before reading code or message.
     */
    public static class Error {
        @SerializedName("Code")
        private String code;
        @SerializedName("Message")
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    // status: 0 waiting, 1 running, 2 done, 3 failed
    public static class Data {
        /**
         * Gson leaves an int at 0 when the Status key is absent, so a missing status reads as
         * waiting rather than failed.
         */
        @SerializedName("Status")
        private int status;
        @SerializedName("Result")
        private String result;
        @SerializedName("ErrorMsg")
        private String errorMsg;

        public int getStatus() {
            return status;
        }

        public String getResult() {
            return result;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
