package com.cybelio.iodomn.translate.entity;

/**
 * Answer of the picture-translation service: error_code 0 is success, data.pasteImg the translated
 * picture in base64.
 */
public class PictureTranslateModel {
    private int error_code;
    private String error_msg;
    private DataModel data;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public DataModel getData() {
        return data;
    }

    public static class DataModel {
        private String pasteImg;

        public String getPasteImg() {
            return pasteImg;
        }
    }
}
