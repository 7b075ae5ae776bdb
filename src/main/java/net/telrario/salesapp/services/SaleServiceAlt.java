package net.telrario.salesapp.services;

/**
 * KindedService subtype that only adds a factory setting the inherited kind field.
 */
public class SaleServiceAlt extends KindedService {

    public static SaleServiceAlt forKind(int kind) {
        SaleServiceAlt service = new SaleServiceAlt();
        service.kind = kind;
        return service;
    }

}
