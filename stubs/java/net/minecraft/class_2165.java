// Stand-in for Minecraft's server.command.CommandOutput.
package net.minecraft;

public interface class_2165 {  // CommandOutput
    default void method_43496(class_2561 message) { }  // sendMessage
}
