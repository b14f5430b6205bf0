package ga.demeng7215.ultrarepair.commands;

import ga.demeng7215.ultrarepair.UltraRepair;

/** RepairCmd for all items in the inventory and armour. */
public class RepairAllCmd extends RepairCmd {

    public RepairAllCmd(UltraRepair instance) {
        // The name picks the repairall-cost key and the ultrarepair.repairall permission.
        super(instance, "repairall");
    }
}
