// Stand-in for the game's ComponentType (a data component's key).
package net.minecraft;

public final class class_9331<T> {
}
