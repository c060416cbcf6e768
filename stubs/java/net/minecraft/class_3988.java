// Stand-in for Minecraft's entity.passive.MerchantEntity.
package net.minecraft;

public abstract class class_3988 extends class_1296 implements class_1915 {  // MerchantEntity
    protected class_1657 customer;
    protected class_1916 offers;

    public class_3988(class_1299<? extends class_3988> type, class_1937 world) { super(type, world); }
    public void method_8259(class_1657 customer) { this.customer = customer; }  // setCustomer
    public boolean method_18009() { return customer != null; }  // hasCustomer
    public class_1916 method_8264() {  // getOffers
        if (offers == null) { offers = new class_1916(); method_7237(); }
        return offers;
    }
    public int method_19269() { return 0; }  // getExperience
    public abstract void method_7237();  // fillRecipes
}
