package unnamed;

import android.icu.text.Transliterator;

/**
 * Spells Chinese (Han) characters in Latin letters (pinyin, without tones), so that app names sort
 * and T9-match by their spelling. Other characters pass through, accents dropped.
 */
public final class PinyinHelper {
    private static PinyinHelper instance;
    private Transliterator transliterator;

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    /** The text with every Han character spelled in pinyin; null gives "". */
    public synchronized String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        try {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return transliterator.transliterate(text);
        } catch (RuntimeException e) {
            return text;
        }
    }
}
