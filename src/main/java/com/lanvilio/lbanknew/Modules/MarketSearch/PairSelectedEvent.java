/*
 * Empty marker event posted after a search result is chosen, prompting MarketSearchFragment to
 * reload its history.
 */
package com.lanvilio.lbanknew.Modules.MarketSearch;

public class PairSelectedEvent {
}
