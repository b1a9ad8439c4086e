/*
 * Stand-in for the AirPush ad SDK's Main (stubs/): the app only declares fields of this type.
 */
package com.yrkfgo.assxqx4;

public class Main {
}
