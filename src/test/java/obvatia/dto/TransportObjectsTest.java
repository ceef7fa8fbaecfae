/*
 * Checks that DTOPnl and DTOWoGeneration keep their values, null dates included, across Java
 * serialization, and which fields take part in DTOPnl's equality and hash code.
 */
package obvatia.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import obvatia.dto.garment.DTOWoGeneration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Date;
import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

class TransportObjectsTest {

	@SuppressWarnings("unchecked")
	private static <T> T overTheWire(T object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			return (T) in.readObject();
		}
	}

	private static DTOPnl pnl(long id) {
		DTOPnl pnl = new DTOPnl(id);
		pnl.setProductCode("SHIRT");
		// A customer number above Integer.MAX_VALUE, so a value cut to int on the way would fail
		// the equality check.
		pnl.setCustomerNumber(4294967298L);
		pnl.setDeliveredAmount(12);
		pnl.setCustomerName("Hotel Nord");
		pnl.setDeliveryDate(new Date(1_700_000_000_000L));
		return pnl;
	}

	@Test
	void pnlCrossesTheWireWithItsDeliveryDate() throws Exception {
		DTOPnl read = overTheWire(pnl(7));
		assertEquals(pnl(7), read);
		assertEquals(new Date(1_700_000_000_000L), read.getDeliveryDate());
		assertEquals(12, read.getDeliveredAmount());

		// A null delivery date must come back as null, not as a date.
		DTOPnl undated = pnl(7);
		undated.setDeliveryDate(null);
		assertNull(overTheWire(undated).getDeliveryDate());
	}

	@Test
	void pnlEqualityComparesFieldsAndIdButNotDeliveryDate() {
		DTOPnl other = pnl(7);
		// Only the delivery date differs, yet both objects must stay equal with equal hash codes.
		other.setDeliveryDate(new Date(0));
		assertEquals(pnl(7), other);
		assertEquals(pnl(7).hashCode(), other.hashCode());

		assertNotEquals(pnl(7), pnl(8));
		// A null customer name on one side must make equality fail in both directions.
		other.setCustomerName(null);
		assertNotEquals(pnl(7), other);
		assertNotEquals(other, pnl(7));
		DTOPnl legacy = pnl(7);
		legacy.setLegacyCustomerNumber("L-1");
		assertNotEquals(pnl(7), legacy);
	}

	@Test
	void woGenerationKeepsEachDateInItsOwnField() throws Exception {
		DTOWoGeneration generation = new DTOWoGeneration();
		generation.setStartRentDate(new Date(1_600_000_000_000L));
		generation.setExternalTimestamp(new Timestamp(1_650_000_000_123L));
		generation.setOpportunity("OPP-1");

		DTOWoGeneration read = overTheWire(generation);
		assertEquals(new Date(1_600_000_000_000L), read.getStartRentDate());
		assertEquals(new Timestamp(1_650_000_000_123L), read.getExternalTimestamp());
		assertEquals("OPP-1", read.getOpportunity());

		// A fresh object with no dates set must read back with both dates null.
		DTOWoGeneration undated = overTheWire(new DTOWoGeneration());
		assertNull(undated.getStartRentDate());
		assertNull(undated.getExternalTimestamp());
	}
}
