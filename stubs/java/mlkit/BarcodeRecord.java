// Stand-in for ML Kit's internal barcode record: the decoded fields and typed payloads of one barcode.
package mlkit;

import android.graphics.Point;

public class BarcodeRecord {
    public int format;
    public String rawValue;
    public String displayValue;
    public int valueType;
    public Point[] cornerPoints;
    public byte[] rawBytes;
    public Email email;
    public Phone phone;
    public Sms sms;
    public Wifi wifi;
    public UrlBookmark url;
    public GeoPoint geoPoint;
    public CalendarEvent calendarEvent;
    public ContactInfo contactInfo;
    public DriverLicense driverLicense;

    public static class Email {
        public int type;
        public String address;
        public String subject;
        public String body;
    }

    public static class Phone {
        public int type;
        public String number;
    }

    public static class Sms {
        public String message;
        public String phoneNumber;
    }

    public static class Wifi {
        public String ssid;
        public String password;
        public int encryptionType;
    }

    public static class UrlBookmark {
        public String title;
        public String url;
    }

    public static class GeoPoint {
        public double lat;
        public double lng;
    }

    public static class CalendarDateTime {
        public String rawValue;
    }

    public static class CalendarEvent {
        public String summary;
        public String description;
        public String location;
        public String organizer;
        public String status;
        public CalendarDateTime start;
        public CalendarDateTime end;
    }

    public static class PersonName {
        public String formattedName;
        public String pronunciation;
        public String prefix;
        public String first;
        public String middle;
        public String last;
        public String suffix;
    }

    public static class Address {
        public int type;
        public String[] addressLines;
    }

    public static class ContactInfo {
        public PersonName name;
        public String organization;
        public String title;
        public Phone[] phones;
        public Email[] emails;
        public String[] urls;
        public Address[] addresses;
    }

    public static class DriverLicense {
        public String documentType;
        public String firstName;
        public String middleName;
        public String lastName;
        public String gender;
        public String addressStreet;
        public String addressCity;
        public String addressState;
        public String addressZip;
        public String licenseNumber;
        public String issueDate;
        public String expiryDate;
        public String birthDate;
        public String issuingCountry;
    }
}
