// Stand-in for self_sustainable's block.interfaces.IgnitableBlock.
package org.btwr.self_sustainable.block.interfaces;

import net.minecraft.*;

public interface IgnitableBlock {
    class_2746 LIT = class_2741.field_12548;
}
