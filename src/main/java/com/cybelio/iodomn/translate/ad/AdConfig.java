package com.cybelio.iodomn.translate.ad;

public class AdConfig {
    public static boolean adDisabled;
    public static int adType;
    // Shown in settings when not empty
    public static String recordNumber = "";
}
