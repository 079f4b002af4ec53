/*
 * Holds an immutable snapshot of eleven values taken from a CameraConfigDataBuilder, four labels
 * before the items list, then a fifth label, three flags and two numbers; the fields are final, so
 * later builder changes do not reach an existing instance.
 */
package app.bridge;

public final class CameraConfigData {
    public final String firstLabel;
    public final String secondLabel;
    public final String thirdLabel;
    public final String fourthLabel;
    public final ImmutableObjectList items;
    public final String fifthLabel;
    public final Boolean firstFlag;
    public final Boolean secondFlag;
    public final Boolean thirdFlag;
    public final Integer firstNumber;
    public final Integer secondNumber;

    /**
     * Each cast throws ClassCastException if the matching builder field holds another type; a null
     * builder field passes through as null, and the boxed Boolean and Integer fields can hold it.
     */
    public CameraConfigData(CameraConfigDataBuilder builder) {
        this.firstLabel = (String) builder.firstLabel;
        this.secondLabel = (String) builder.secondLabel;
        this.thirdLabel = (String) builder.thirdLabel;
        this.fourthLabel = (String) builder.fourthLabel;
        this.items = (ImmutableObjectList) builder.items;
        this.fifthLabel = (String) builder.fifthLabel;
        this.firstFlag = (Boolean) builder.firstFlag;
        this.secondFlag = (Boolean) builder.secondFlag;
        this.thirdFlag = (Boolean) builder.thirdFlag;
        this.firstNumber = (Integer) builder.firstNumber;
        this.secondNumber = (Integer) builder.secondNumber;
    }
}
