/*
 * Amount concept preset with key 10017, its description and size limit 20.
 */
package sat;

public class TotalEfectivamentePagado extends ConceptAmountSAT {
	public TotalEfectivamentePagado() {
		super();
		setKey("10017");
		setDescription("Total efectivamente pagado");
		setMaxSize(20);
	}
}
