// Stand-in for ML Kit's logging-event supplier (R8 copy): builds the event on a().
package A5;

public interface n8_2 {
    q8_2 a();
}
