package app.bridge;

/**
 * The values a CameraConfigData is built from; each is checked against its field's type only when
 * the data is built.
 */
public final class CameraConfigDataBuilder {
    /**
     * Fields start null and take any object; nothing is checked when one is set.
     */
    public Object firstLabel;
    public Object secondLabel;
    public Object thirdLabel;
    public Object fourthLabel;
    public Object items;
    public Object fifthLabel;
    public Object firstFlag;
    public Object secondFlag;
    public Object thirdFlag;
    public Object firstNumber;
    public Object secondNumber;
}
