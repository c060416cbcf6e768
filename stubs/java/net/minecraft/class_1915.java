// Stand-in for Minecraft's village.Merchant.
package net.minecraft;

public interface class_1915 {  // Merchant
    void method_8259(class_1657 customer);  // setCustomer
    class_1916 method_8264();  // getOffers
    int method_19269();  // getExperience
}
