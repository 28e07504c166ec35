package unnamed;

/** One card of the search screen, known by its id; ArgumentSortComparator mode 2 orders cards by CardManager.cards. */
public final class CardEntry {
    public final String cardId;
    /** The title the card list shows, and whether the card is shown on the search screen. */
    public String title;
    public boolean selected;

    public CardEntry(String cardId) {
        this.cardId = cardId;
    }
}
