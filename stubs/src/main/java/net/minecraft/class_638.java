// Stand-in for Minecraft's ClientLevel (intermediary class_638).
package net.minecraft;

public class class_638 {
}
