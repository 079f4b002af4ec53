// Stand-in for ML Kit's Barcode: its typed payload values (address, driver license, email, geo point, phone).
package com.google.mlkit.vision.barcode.common;

public final class Barcode {
    private Barcode() {
    }

    /** Type and address lines. */
    public static class Address {
        public final int type;
        public final String[] addressLines;

        public Address(int type, String[] lines) {
            this.type = type;
            this.addressLines = lines;
        }
    }

    /** Its fourteen text fields in order. */
    public static class DriverLicense {
        public final String[] fields;

        public DriverLicense(String documentType, String firstName, String middleName, String lastName, String gender,
                String addressStreet, String addressCity, String addressState, String addressZip, String licenseNumber,
                String issueDate, String expiryDate, String birthDate, String issuingCountry) {
            this.fields = new String[] {documentType, firstName, middleName, lastName, gender, addressStreet, addressCity,
                    addressState, addressZip, licenseNumber, issueDate, expiryDate, birthDate, issuingCountry};
        }
    }

    /** Type, address, subject and body. */
    public static class Email {
        public final int type;
        public final String address;
        public final String subject;
        public final String body;

        public Email(int type, String address, String subject, String body) {
            this.type = type;
            this.address = address;
            this.subject = subject;
            this.body = body;
        }
    }

    /** Latitude and longitude. */
    public static class GeoPoint {
        public final double lat;
        public final double lng;

        public GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    /** Number and type. */
    public static class Phone {
        public final String number;
        public final int type;

        public Phone(String number, int type) {
            this.number = number;
            this.type = type;
        }
    }
}
