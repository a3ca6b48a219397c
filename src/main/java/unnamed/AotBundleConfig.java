/*
 * Holds three strings whose handling depends on variant: variant 1 stores them as given and prints
 * them in toString, while any other variant fills a null binary with "libapp.so" and a null
 * assetsPath with "flutter_assets".
 */
package unnamed;

public final class AotBundleConfig {
   public final int variant;
   public String binary;
   public String assetsPath;
   public String strategy;

   /**
    * The no-argument form leaves all three strings null with variant 2, so no defaults are
    * applied.
    */
   public AotBundleConfig() {
      this.variant = 2;
   }

   public AotBundleConfig(String binary, String assetsPath, String strategy, int variant) {
      this.variant = variant;
      switch(variant) {
      case 1:
         this.binary = binary;
         this.assetsPath = assetsPath;
         this.strategy = strategy;
         return;
      default:
         String binaryName;
         if(binary == null) {
            binaryName = "libapp.so";
         } else {
            binaryName = binary;
         }

         this.binary = binaryName;
         String assetsName;
         if(assetsPath == null) {
            assetsName = "flutter_assets";
         } else {
            assetsName = assetsPath;
         }

         this.assetsPath = assetsName;
         this.strategy = strategy;
         return;
      }
   }

   @Override
   public String toString() {
      switch(this.variant) {
      // Prints strategy, then binary under the sha256 label and assetsPath under the sourceUrl
      // label; other variants fall back to Object's identity string.
      case 1:
         StringBuilder builder = new StringBuilder("updateStrategy: ");
         builder.append(this.strategy);
         builder.append(" sha256:");
         builder.append(this.binary);
         builder.append(" sourceUrl:");
         builder.append(this.assetsPath);
         return builder.toString();
      default:
         return super.toString();
      }
   }

}
