// Stand-in for ML Kit's BarcodeSource: the accessors of a scanned barcode.
package com.google.mlkit.vision.barcode.common.internal;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;
import merged.SevenValues;
import merged.StringPair;
import merged.ValueTriple;

public interface BarcodeSource {
    int getFormat();

    String getRawValue();

    String getDisplayValue();

    int getValueType();

    byte[] getRawBytes();

    Point[] getCornerPoints();

    Rect getBoundingBox();

    Barcode.Email getEmail();

    Barcode.Phone getPhone();

    ValueTriple getWifi();

    StringPair getSms();

    StringPair getUrl();

    Barcode.GeoPoint getGeoPoint();

    SevenValues getCalendarEvent();

    SevenValues getContactInfo();

    Barcode.DriverLicense getDriverLicense();
}
