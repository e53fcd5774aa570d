/*
 * Mutable box for a Character that does no marshalling of its own; value may be null.
 */
package XDT;

public class CharacterWrapperHolder {
	public Character value; 
	
	public CharacterWrapperHolder() {
	}
	
	public CharacterWrapperHolder(Character value){
		this.value = value;
	}
}
