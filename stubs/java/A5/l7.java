// Stand-in for ML Kit's internal barcode record (R8 copy): the decoded fields and typed payloads of one barcode.
package A5;

import android.graphics.Point;

public class l7 {
    public int a;
    public String b;
    public String c;
    public int d;
    public Point[] e;
    public byte[] o;
    public Email f;
    public Phone g;
    public P5_2 h;
    public Wifi i;
    public UrlBookmark j;
    public GeoPoint k;
    public CalendarEvent l;
    public ContactInfo m;
    public DriverLicense n;

    public static class Email {
        public int a;
        public String b;
        public String c;
        public String d;
    }

    public static class Phone {
        public int a;
        public String b;
    }

    public static class Wifi {
        public String a;
        public String b;
        public int c;
    }

    public static class UrlBookmark {
        public String a;
        public String b;
    }

    public static class GeoPoint {
        public double a;
        public double b;
    }

    public static class CalendarDateTime {
        public String h;
    }

    public static class CalendarEvent {
        public String a;
        public String b;
        public String c;
        public String d;
        public String e;
        public CalendarDateTime f;
        public CalendarDateTime g;
    }

    public static class PersonName {
        public String a;
        public String b;
        public String c;
        public String d;
        public String e;
        public String f;
        public String g;
    }

    public static class Address {
        public int a;
        public String[] b;
    }

    public static class ContactInfo {
        public PersonName a;
        public String b;
        public String c;
        public Phone[] d;
        public Email[] e;
        public String[] f;
        public Address[] g;
    }

    public static class DriverLicense {
        public String a;
        public String b;
        public String c;
        public String d;
        public String e;
        public String f;
        public String g;
        public String h;
        public String i;
        public String j;
        public String k;
        public String l;
        public String m;
        public String n;
    }
}
