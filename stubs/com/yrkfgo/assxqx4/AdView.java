/*
 * Stand-in for the AirPush ad SDK's AdView (stubs/): the app only declares fields of this type.
 */
package com.yrkfgo.assxqx4;

public class AdView {
}
