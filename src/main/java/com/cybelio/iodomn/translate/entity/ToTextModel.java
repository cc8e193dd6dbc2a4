package com.cybelio.iodomn.translate.entity;

import java.util.List;

/**
 * Answer of the speech-recognition service: code 0 is success, flash_result holds the texts.
 */
public class ToTextModel {
    private int code;
    private String message;
    private List<FlashResult> flash_result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<FlashResult> getFlash_result() {
        return flash_result;
    }

    public static class FlashResult {
        private String text;

        public String getText() {
            return text;
        }
    }
}
