package unnamed;

/** One card of the search screen, known by its id; SortComparator4 mode 2 orders cards by CardManager.cards. */
public final class CardEntry {
    public final String cardId;

    public CardEntry(String cardId) {
        this.cardId = cardId;
    }
}
