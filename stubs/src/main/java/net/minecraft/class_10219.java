// Stand-in for Minecraft's TracyFrameCapture (intermediary class_10219).
package net.minecraft;

public class class_10219 {
}
