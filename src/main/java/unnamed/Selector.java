/*
 * Holds one step of a CSS-like selector: how it joins the previous step, an optional tag name,
 * attribute tests and pseudo-classes. toString turns it back into text, e.g. combinator 2 with tag
 * "p" and no tests gives "> p".
 */
package unnamed;

import java.util.ArrayList;

public final class Selector {

    public int combinator = 0;

    public String tagName = null;

    /**
     * Created on first add, so null means no tests.
     */
    public ArrayList<Attribute> attributes = null;
    public ArrayList<PseudoClass> pseudos = null;

    /**
     * A combinator of 0 is stored as 1. Value 1 prints no prefix, 2 prints "> " and 3 prints "+ ".
     */
    public Selector(int i, String str) {
        this.combinator = i == 0 ? 1 : i;
        this.tagName = str;
    }

    public final void addAttribute(int i, String string, String string2) {
        if (this.attributes == null) {
            this.attributes = new ArrayList<>();
        }
        this.attributes.add(new Attribute(string, i, string2));
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        int combinator = this.combinator;
        if (combinator == 2) {
            stringBuilder.append("> ");
        } else if (combinator == 3) {
            stringBuilder.append("+ ");
        }
        String string = this.tagName;
        // A null tag prints as "*", matching any element.
        stringBuilder.append(string == null ? "*" : string);
        ArrayList<Attribute> attributes = this.attributes;
        if (attributes != null) {
            for (Attribute attribute : attributes) {
                stringBuilder.append('[');
                String name = attribute.name;
                String value = attribute.value;
                stringBuilder.append(name);
                // A result of 1 prints "=", 2 "~=", 3 "|=". Any other result prints only the name,
                // e.g. "[lang]". For value "en" with result 3 the output is "[lang|=en]".
                int i = CommonUtils.decrementNonZero(attribute.operator);
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            stringBuilder.append("|=");
                            stringBuilder.append(value);
                        }
                    } else {
                        stringBuilder.append("~=");
                        stringBuilder.append(value);
                    }
                } else {
                    stringBuilder.append('=');
                    stringBuilder.append(value);
                }
                stringBuilder.append(']');
            }
        }
        ArrayList<PseudoClass> pseudos = this.pseudos;
        if (pseudos != null) {
            for (PseudoClass pseudo : pseudos) {
                stringBuilder.append(':');
                // Each pseudo-class is written with its own toString after a colon.
                stringBuilder.append(pseudo);
            }
        }
        return stringBuilder.toString();
    }
}
