// Stand-in for the Flutter engine's TextInputChannel: its Configuration (the autofill data) and TextEditState.
package io.flutter.embedding.engine.systemchannels;

public class TextInputChannel {
    /**
     * Keeps only the autofill part; Flutter's Configuration also carries input type, action,
     * obscuring and other field settings.
     */
    public static class Configuration {
        public final Autofill autofill;

        public Configuration(Autofill autofill) {
            this.autofill = autofill;
        }

        public static class Autofill {
            public final String uniqueIdentifier;
            public final Object editState;

            public Autofill(String uniqueIdentifier, TextEditState editState) {
                this.uniqueIdentifier = uniqueIdentifier;
                this.editState = editState;
            }
        }
    }

    /** Text, selection and composing range. */
    public static class TextEditState {
        public final String text;
        public final int selectionStart;
        public final int selectionEnd;
        public final int composingStart;
        public final int composingEnd;

        public TextEditState(String text, int selectionStart, int selectionEnd, int composingStart, int composingEnd) {
            this.text = text;
            this.selectionStart = selectionStart;
            this.selectionEnd = selectionEnd;
            this.composingStart = composingStart;
            this.composingEnd = composingEnd;
        }
    }
}
