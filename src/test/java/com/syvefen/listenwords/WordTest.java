/*
 * Checks the scores word.compare gives one word for exact answers, single slips and misses.
 */
package com.syvefen.listenwords;

import static org.junit.Assert.assertEquals;

import bll.word;

import org.junit.Test;

/** word.compare: 10 for the word, 5 for one slip, 0 else. */
public class WordTest {
    private static int score(String name, String typed) {
        // A word with only its name set is enough for compare.
        word w = new word(null);
        w.name = name;
        return w.compare(typed);
    }

    @Test
    public void compareScoresExactSlipsAndMisses() {
        assertEquals(10, score("house", "house"));
        // A change of case alone counts as one slip, so one further wrong letter gives 0.
        assertEquals(5, score("house", "HOUSE"));
        assertEquals(0, score("house", "HOXSE"));
        assertEquals(5, score("house", "horse"));
        assertEquals(5, score("house", "huose"));
        assertEquals(5, score("house", "houses"));
        assertEquals(5, score("house", "hose"));
        assertEquals(5, score("house", "hous"));
        assertEquals(0, score("house", "hxusx"));
        assertEquals(0, score("house", "home"));
        assertEquals(0, score("house", "houseboat"));
    }
}
