package com.sybase.djc.lm;

/**
 * Product License Manager.
 * 
 * The License Manager is responsible for managing the activation, checkout, and
 * checkin of product licenses.
 */
public interface SupLicenseManager 
{
   /**
    * Start the License Manager
    * Activate the product and checkout licenses
    */
   public void start();

   /**
    * Stop the License Manager
    * Checkin and edition licenses that have been checked out
    */
   public void stop();

   /**
    * Get the edition this product is running as.
    * 
    * @return The 3-word string representing the edition of this
    * product.
    */
   public String getProductEditionString();
   
   /**
    * Get the product id string from License Manager.
    *
    * @return The product id string provided by the License Manager or Null if
    * this product is not managed by the LM.
    */
   public String getProduct();

   /**
    * Get the version id string from License Manager.
    *
    * @return The version id string provided by the License Manager or Null if
    * this product is not managed by the LM.
    */
   public String getVersion();
}
