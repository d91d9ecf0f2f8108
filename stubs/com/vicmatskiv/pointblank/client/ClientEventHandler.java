// SKELETON
package com.vicmatskiv.pointblank.client;

public class ClientEventHandler {
}
