// Stand-in for AwesomeValidation (com.basgeekball.awesomevalidation.AwesomeValidation), written
// from how this app calls it: TEXT_INPUT_LAYOUT style, each field's text must match its pattern in
// full.
package com.basgeekball.awesomevalidation;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Checks TextInputLayout fields against patterns. {@link #validate()} checks every field: a field
 * whose whole text does not match its pattern shows its error text on its layout, a field that
 * matches has its error cleared, and the result is true only when all fields match.
 */
public class AwesomeValidation {

    private static final class Rule {
        final TextInputLayout layout;
        final Pattern pattern;
        final String errorText;

        Rule(TextInputLayout layout, Pattern pattern, String errorText) {
            this.layout = layout;
            this.pattern = pattern;
            this.errorText = errorText;
        }
    }

    private final List<Rule> rules = new ArrayList<>();

    /** TEXT_INPUT_LAYOUT, the only style there is here. */
    public AwesomeValidation(ValidationStyle style) {
    }

    /**
     * The style given to the constructor is ignored here. In the library it chooses how errors are
     * shown (BASIC, COLORATION, UNDERLABEL or TEXT_INPUT_LAYOUT), while every rule here reports
     * through TextInputLayout.setError.
     */
    public void addValidation(TextInputLayout textInputLayout, Pattern pattern, String errorText) {
        rules.add(new Rule(textInputLayout, pattern, errorText));
    }

    public void addValidation(TextInputLayout textInputLayout, String regex, String errorText) {
        addValidation(textInputLayout, Pattern.compile(regex), errorText);
    }

    public boolean validate() {
        boolean valid = true;
        for (Rule rule : rules) {
            EditText editText = rule.layout.getEditText();
            String text = editText == null ? "" : editText.getText().toString();
            if (rule.pattern.matcher(text).matches()) {
                rule.layout.setError(null);
            } else {
                rule.layout.setError(rule.errorText);
                valid = false;
            }
        }
        return valid;
    }
}
