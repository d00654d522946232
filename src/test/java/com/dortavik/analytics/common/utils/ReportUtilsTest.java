/*
 * Checks createXLSXReport by writing its workbook to bytes and reopening them with Apache POI.
 * Each map key becomes a sheet, in map order, and each array becomes a row. Long and Double values
 * stay numeric, a null becomes an empty text cell, and an Integer becomes text. A null or empty
 * map gives no workbook at all.
 */
package com.dortavik.analytics.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

/**
 * Job 15: the XLSX report, read back from the bytes it writes.
 */
public class ReportUtilsTest {

  @Test
  public void eachKeyIsASheetAndEachArrayARow() throws IOException {
    // A LinkedHashMap keeps insertion order, which is why "Empty" is expected as sheet index 1.
    Map<String, List<Object[]>> data = new LinkedHashMap<>();
    data.put("Mileage", Arrays.asList(new Object[] {"Hub", "Trips", "Km", "Note", "Slot"},
        new Object[] {"Hosur", 12L, 402.5, null, 7}));
    // An empty list still gets its own sheet, with no rows.
    data.put("Empty", Collections.<Object[]>emptyList());
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ReportUtils.createXLSXReport(data).write(bytes);

    XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(bytes.toByteArray()));
    assertEquals(2, workbook.getNumberOfSheets());
    assertEquals("Empty", workbook.getSheetName(1));
    XSSFSheet sheet = workbook.getSheet("Mileage");
    // Row numbers start at 0, so 1 means the header row plus one data row.
    assertEquals(1, sheet.getLastRowNum());
    assertEquals("Km", sheet.getRow(0).getCell(2).getStringCellValue());
    XSSFRow row = sheet.getRow(1);
    // The Long 12 is stored as the number 12.0.
    assertEquals(12.0, row.getCell(1).getNumericCellValue(), 0.0);
    assertEquals(402.5, row.getCell(2).getNumericCellValue(), 0.0);
    // The null in column 3 is written as an empty text cell rather than left blank.
    assertEquals(CellType.STRING, row.getCell(3).getCellTypeEnum());
    assertEquals("", row.getCell(3).getStringCellValue());
    assertEquals(CellType.STRING, row.getCell(4).getCellTypeEnum());
    // Unlike the Long and the Double, the Integer 7 is written as the text "7".
    assertEquals("7", row.getCell(4).getStringCellValue());
  }

  @Test
  public void noDataGivesNoWorkbook() {
    assertNull(ReportUtils.createXLSXReport(null));
    assertNull(ReportUtils.createXLSXReport(Collections.<String, List<Object[]>>emptyMap()));
  }
}
