package com.example.search;

import java.util.ArrayList;

import unnamed.CardAdapter;

/**
 * The search screen's cards: cards holds the card ids in the order the user arranged them (a drag
 * swaps two of them and tells the adapter), items the cards listed by the adapter.
 */
public final class CardManager {
    public final ArrayList cards = new ArrayList();
    public final ArrayList items = new ArrayList();
    public CardAdapter adapter;

    public CardManager() {
        this.adapter = new CardAdapter(this);
    }
}
