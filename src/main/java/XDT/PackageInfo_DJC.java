/*
 * Final, empty subclass of PackageInfo that adds nothing to its inherited components list.
 */
package XDT;

public final class PackageInfo_DJC extends PackageInfo
{
}
