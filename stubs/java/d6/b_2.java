// Stand-in for ML Kit's Barcode.DriverLicense (R8 copy): its fourteen text fields in order.
package d6;

public class b_2 {
    public final String[] a;

    public b_2(String documentType, String firstName, String middleName, String lastName, String gender,
            String addressStreet, String addressCity, String addressState, String addressZip, String licenseNumber,
            String issueDate, String expiryDate, String birthDate, String issuingCountry) {
        this.a = new String[] {documentType, firstName, middleName, lastName, gender, addressStreet, addressCity,
                addressState, addressZip, licenseNumber, issueDate, expiryDate, birthDate, issuingCountry};
    }
}
