/*
 * Stand-in for the arc menu library's ArcMenu (stubs/): the app only declares a field of this type.
 */
package com.sa90.materialarcmenu;

public class ArcMenu {
}
