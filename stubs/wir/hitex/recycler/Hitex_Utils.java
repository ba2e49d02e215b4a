package wir.hitex.recycler;

/** Replacement of the Hitex recycler library's Hitex_Utils, written from how this app calls it (constructed only). */
public class Hitex_Utils {
}
