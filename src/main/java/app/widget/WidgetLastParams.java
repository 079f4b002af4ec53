/*
 * Holds seven immutable values, two millilitre amounts, three names, a poop texture and a diaper
 * type, set once by the constructor. Equality and hashing compare all seven fields, with null
 * strings allowed, and toString prints each field by name.
 */
package app.widget;

import java.util.Objects;

/**
 * 上次記錄各欄位「上次用過的數值」。
 */
public final class WidgetLastParams {
    public final int bottleMl;
    public final int breastBottleMl;
    public final String solidFoodName;
    public final String supplementName;
    public final String supplementName2;
    /** 上次便便的 texture */
    public final String poopTexture;
    /** 上次尿布的 type */
    public final String diaperType;

    /**
     * Stores every argument unchecked, so strings may be null and the ints may be zero or
     * negative.
     */
    public WidgetLastParams(
            int bottleMl,
            int breastBottleMl,
            String solidFoodName,
            String supplementName,
            String supplementName2,
            String poopTexture,
            String diaperType
    ) {
        this.bottleMl = bottleMl;
        this.breastBottleMl = breastBottleMl;
        this.solidFoodName = solidFoodName;
        this.supplementName = supplementName;
        this.supplementName2 = supplementName2;
        this.poopTexture = poopTexture;
        this.diaperType = diaperType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, and because the class is final no subclass can make equals
        // asymmetric.
        if (!(o instanceof WidgetLastParams)) return false;
        WidgetLastParams other = (WidgetLastParams) o;
        // Ints compare by value and strings through Objects.equals, so two null names count as
        // equal.
        return bottleMl == other.bottleMl
                && breastBottleMl == other.breastBottleMl
                && Objects.equals(solidFoodName, other.solidFoodName)
                && Objects.equals(supplementName, other.supplementName)
                && Objects.equals(supplementName2, other.supplementName2)
                && Objects.equals(poopTexture, other.poopTexture)
                && Objects.equals(diaperType, other.diaperType);
    }

    /**
     * Combines the same seven fields as equals, so equal instances hash alike; a null string
     * hashes as 0, as equals accepts it.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(bottleMl);
        // Each step multiplies by 31 before adding, so field order matters; with bottleMl 120 and
        // breastBottleMl 0 the result here is 31*120+0 = 3720.
        result = 31 * result + Integer.hashCode(breastBottleMl);
        result = 31 * result + Objects.hashCode(solidFoodName);
        result = 31 * result + Objects.hashCode(supplementName);
        result = 31 * result + Objects.hashCode(supplementName2);
        result = 31 * result + Objects.hashCode(poopTexture);
        result = 31 * result + Objects.hashCode(diaperType);
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null instead of throwing.
        return "WidgetLastParams(bottleMl=" + bottleMl
                + ", breastBottleMl=" + breastBottleMl
                + ", solidFoodName=" + solidFoodName
                + ", supplementName=" + supplementName
                + ", supplementName2=" + supplementName2
                + ", poopTexture=" + poopTexture
                + ", diaperType=" + diaperType + ")";
    }
}
