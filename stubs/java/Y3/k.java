// Stand-in for Play Billing's QueryProductDetailsParams.Product (R8 copy): product id a and product type b.
package Y3;

public final class k {
    public final String a;
    public final String b;

    public k(String productId, String productType) {
        this.a = productId;
        this.b = productType;
    }
}
