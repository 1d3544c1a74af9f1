/*
 * Declares an empty class with no members and no base type.
 */
package com.synedex.horse.ui.me;

public class AddressAddMapActivity {

}
